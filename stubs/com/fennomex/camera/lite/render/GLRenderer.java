// Stands in for the adjust preview's GL renderer: the effect is computed on the CPU and shown as one texture.
package com.fennomex.camera.lite.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.fennomex.camera.lite.gl.OpenGlUtils;
import com.fennomex.camera.lite.model.effect.filter.FilterEffect;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
    public enum ScaleType {CENTER_INSIDE, CENTER_CROP}

    private static final int PREVIEW_SIDE = 1024;
    private final FilterEffect effect;
    private ScaleType scaleType = ScaleType.CENTER_INSIDE;
    private Bitmap bitmap;
    private int program, texture, viewW, viewH;

    public GLRenderer(FilterEffect effect) {
        this.effect = effect;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Keeps a copy of at most PREVIEW_SIDE pixels a side for the preview. */
    public synchronized void setBitmap(Bitmap source, boolean recycle) {
        float k = Math.min(1f, (float) PREVIEW_SIDE / Math.max(source.getWidth(), source.getHeight()));
        bitmap = Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * k)),
                Math.max(1, (int) (source.getHeight() * k)), true);
        if (recycle && bitmap != source) {
            source.recycle();
        }
    }

    public synchronized void reset() {
        bitmap = null;
    }

    /** The preview bitmap with the effect's current settings. */
    public synchronized Bitmap getResult() {
        return bitmap == null ? null : effect.apply(bitmap);
    }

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
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Bitmap frame = getResult();
        if (frame == null || viewW == 0 || viewH == 0) {
            return;
        }
        OpenGlUtils.drawFitted(frame, viewW, viewH, scaleType == ScaleType.CENTER_CROP, texture, program);
    }
}
