/*
 * Inherits the shared paged file search as is, passing its repository to the parent.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel

import com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo

class GlobalSearchOneDriveViewModel(var repo: GlobalSearchFileRepo) :
    GlobalSearchFilesCommonViewModel(repo)
