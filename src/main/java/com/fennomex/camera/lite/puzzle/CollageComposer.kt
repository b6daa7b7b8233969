/*
 * cells splits a size-by-size square into one rectangle per photo, and compose paints the bitmaps
 * into them in list order. Template numbers other than 1, 2 and 3 use the grid.
 */
package com.fennomex.camera.lite.puzzle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Lays photos out in a square collage. Templates: 0 grid, 1 columns, 2 rows, 3 one large photo
 * above a row of the others. Each photo is centre-cropped into its cell, with a white border.
 */
object CollageComposer {
    const val TEMPLATE_COUNT = 4

    fun cells(template: Int, count: Int, size: Float): List<RectF> {
        val cells = ArrayList<RectF>()
        // No photos give no cells, so compose returns a plain white square.
        if (count <= 0) return cells
        when (template) {
            1 -> for (i in 0 until count) cells.add(RectF(size * i / count, 0f, size * (i + 1) / count, size))
            2 -> for (i in 0 until count) cells.add(RectF(0f, size * i / count, size, size * (i + 1) / count))
            3 -> {
                val rest = count - 1
                // One photo fills the whole square; otherwise it takes the top two thirds. For
                // example, size 900 with 4 photos gives a 900×600 cell over three 300×300 cells.
                val top = if (rest == 0) size else size * 2 / 3
                cells.add(RectF(0f, 0f, size, top))
                for (i in 0 until rest) cells.add(RectF(size * i / rest, top, size * (i + 1) / rest, size))
            }
            else -> {
                // 5 photos give 3 columns and 2 rows, so photo 4 sits at row 1, column 1 and one
                // cell stays empty.
                val cols = ceil(sqrt(count.toDouble())).toInt()
                val rows = ceil(count / cols.toDouble()).toInt()
                for (i in 0 until count) {
                    val r = i / cols
                    val c = i % cols
                    cells.add(RectF(size * c / cols, size * r / rows, size * (c + 1) / cols, size * (r + 1) / rows))
                }
            }
        }
        return cells
    }

    fun compose(bitmaps: List<Bitmap>, template: Int, size: Int): Bitmap {
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // At least 2 px, else 1% of the side: a size of 1080 insets each cell edge by 10.8 px.
        val border = max(2f, size / 100f)
        cells(template, bitmaps.size, size.toFloat()).forEachIndexed { i, cell ->
            cell.inset(border, border)
            val b = bitmaps[i]
            // The larger ratio makes the photo cover the inset cell; the centred overflow is cut
            // off by the clip.
            val scale = max(cell.width() / b.width, cell.height() / b.height)
            val m = Matrix()
            m.setScale(scale, scale)
            m.postTranslate(cell.centerX() - b.width * scale / 2, cell.centerY() - b.height * scale / 2)
            canvas.save()
            canvas.clipRect(cell)
            canvas.drawBitmap(b, m, paint)
            canvas.restore()
        }
        return out
    }
}
