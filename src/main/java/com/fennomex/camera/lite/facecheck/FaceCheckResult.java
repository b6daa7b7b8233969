package com.fennomex.camera.lite.facecheck;

import android.graphics.Point;

import java.util.ArrayList;

/** Faces found in a photo: how many, and for exactly one face its key points (else null). */
public class FaceCheckResult {
    public int faceCount;
    public ArrayList<Point> faceData;

    public FaceCheckResult(int faceCount, ArrayList<Point> faceData) {
        this.faceCount = faceCount;
        this.faceData = faceData;
    }
}
