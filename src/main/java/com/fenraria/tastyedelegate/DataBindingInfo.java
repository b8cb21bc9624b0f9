package com.fenraria.tastyedelegate;

/**
 * Placeholder class for the data binding build.
 */
public class DataBindingInfo {
}
