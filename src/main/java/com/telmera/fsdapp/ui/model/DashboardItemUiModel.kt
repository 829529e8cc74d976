package com.telmera.fsdapp.ui.model

/**
 * One row of a My Jobs list: the map row, a header or a visit.
 */
interface DashboardItemUiModel
