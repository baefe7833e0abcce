/*
 * Wraps a list of Index entries; @Keep stops code shrinking from removing or renaming it.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model

import androidx.annotation.Keep

@Keep
data class ArGalleryModelData(var index: List<Index>)
