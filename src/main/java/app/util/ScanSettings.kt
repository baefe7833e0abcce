package app.util

/** The scan settings that LengthLabelAdapter holds; it reads none of them yet. */
class ScanSettings
