/*
 * Uses the shared paged file search unchanged, passing its repository to the parent.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel

import com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo

class GlobalSearchGoogleDriveViewModel(var repo: GlobalSearchFileRepo) :
    GlobalSearchFilesCommonViewModel(repo) {

}
