// Stands in for the GL capability check: the preview renderers draw on the CPU, so any device can show them.
package com.fennomex.camera.lite.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class OpenGlUtils {
    public static boolean isOpenGlEs2Supported(Context context) {
        return true;
    }

    /** Draws a CPU-rendered frame as one texture, fitted (or cropped) to the view, then recycles it. */
    public static void drawFitted(Bitmap frame, int viewW, int viewH, boolean crop, int texture, int program) {
        float ki = Math.min((float) viewW / frame.getWidth(), (float) viewH / frame.getHeight());
        float kc = Math.max((float) viewW / frame.getWidth(), (float) viewH / frame.getHeight());
        float k = crop ? kc : ki;
        float sx = frame.getWidth() * k / viewW, sy = frame.getHeight() * k / viewH;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
        FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .put(new float[]{-sx, -sy, sx, -sy, -sx, sy, sx, sy});
        quad.position(0);
        GLES20.glUseProgram(program);
        int p = GLES20.glGetAttribLocation(program, "p");
        GLES20.glEnableVertexAttribArray(p);
        GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        frame.recycle();
    }
}
