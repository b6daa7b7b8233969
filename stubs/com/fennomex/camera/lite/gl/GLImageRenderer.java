// Stands in for the GL image renderer: each frame is computed on the CPU as a Bitmap and shown as one texture.
package com.fennomex.camera.lite.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLImageRenderer implements GLSurfaceView.Renderer {
    public enum ScaleType {CENTER_INSIDE, CENTER_CROP}

    private ScaleType scaleType = ScaleType.CENTER_INSIDE;
    private int program, texture, viewW, viewH;

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** The picture to show now, or null; the renderer recycles it after drawing. */
    protected abstract Bitmap renderFrame();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        attach(GLES20.GL_VERTEX_SHADER, "attribute vec2 p;varying vec2 t;void main(){t=vec2(p.x+1.0,1.0-p.y)*0.5;gl_Position=vec4(p,0.0,1.0);}");
        attach(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;varying vec2 t;uniform sampler2D s;void main(){gl_FragColor=texture2D(s,t);}");
        GLES20.glLinkProgram(program);
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        texture = ids[0];
    }

    private void attach(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        GLES20.glAttachShader(program, shader);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewW = width;
        viewH = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Bitmap frame = renderFrame();
        if (frame == null || viewW == 0 || viewH == 0) {
            return;
        }
        OpenGlUtils.drawFitted(frame, viewW, viewH, scaleType == ScaleType.CENTER_CROP, texture, program);
    }
}
