/*
 * Exposes the data package's SquareCounter in the api package, with no added members.
 */
package com.fennomex.camera.lite.square.api;

public class SquareCounter extends com.fennomex.camera.lite.square.data.SquareCounter {
}
