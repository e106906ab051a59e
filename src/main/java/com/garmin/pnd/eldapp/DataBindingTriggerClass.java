package com.garmin.pnd.eldapp;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class annotated for data binding.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
