package com.oblalin.aurora.sfcore.search.viewModel

const val RECENT_RESULT_LIMIT = 6
const val AUTO_COMPLETE = "auto_complete"
