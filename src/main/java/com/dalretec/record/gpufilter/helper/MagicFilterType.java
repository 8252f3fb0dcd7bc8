package com.dalretec.record.gpufilter.helper;

/**
 * The kind of a camera filter (FilterItem.filterType); it declares no constants.
 */
public enum MagicFilterType {
}
