/*
 * Adds nothing to GlobalSearchFilesCommonViewModel, which receives repo at construction; replacing
 * repo afterwards leaves the base's reference unchanged.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel

import com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo

class GlobalSearchCrmFileViewModel(var repo: GlobalSearchFileRepo) :
    GlobalSearchFilesCommonViewModel(repository = repo)
