/*
 * Adds nothing to the shared paged file search; the repository goes to the parent.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel

import com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo

class GlobalSearchSharePointViewModel(var repo: GlobalSearchFileRepo) :
    GlobalSearchFilesCommonViewModel(repo)
