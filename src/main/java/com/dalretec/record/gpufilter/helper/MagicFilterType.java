package com.dalretec.record.gpufilter.helper;

/**
 * The kind of a camera filter. No caller names a constant yet.
 */
public enum MagicFilterType {
}
