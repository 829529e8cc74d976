package com.telmera.fsdapp.ui.model

/**
 * The map row at the top of a My Jobs list.
 */
class MapRowUiModel : DashboardItemUiModel
