package model

/** One saved AR measurement as the AR screen shows it after saving. */
data class MeasureRecord(
    val imageUri: String?,
    val title: String?,
    val createdAt: Long?,
    val measurement: String?,
)
