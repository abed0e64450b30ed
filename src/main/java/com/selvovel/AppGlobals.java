package com.selvovel;

/**
 * The same process-wide values as AppConfig, read through this name.
 */
public class AppGlobals extends AppConfig {
}
