package com.fennomex.camera.lite.init.config;

/** The component the home screen registers with the component framework once it is up. */
public class InitConfig {
}
