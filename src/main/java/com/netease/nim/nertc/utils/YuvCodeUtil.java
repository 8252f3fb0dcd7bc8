/*
 * i420ToJPG repacks the planes into NV21 with i420ToNv21, mirroring there if asked, because
 * YuvImage takes NV21 and not I420; when compressToJpeg fails, nv21ToArgb turns the same NV21
 * bytes into pixels for a Bitmap. width and height must be even, and the input must hold at least
 * width*height*3/2 bytes.
 */
package com.netease.nim.nertc.utils;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Encodes camera frames: an I420 frame becomes a JPEG, through NV21 and YuvImage.
 */
public class YuvCodeUtil {

    /**
     * Encodes an I420 frame of width x height as a JPEG (quality 80), mirrored left to right when
     * mirror is set (front-camera frames).
     */
    public static byte[] i420ToJPG(byte[] i420, int width, int height, boolean mirror) {
        byte[] nv21 = i420ToNv21(i420, width, height, mirror);
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 on the 0..100 scale, with the whole frame as the crop rectangle.
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 80, out)) {
            // Where YuvImage has no JPEG encoder (a JVM host), the frame goes through a Bitmap.
            out.reset();
            Bitmap.createBitmap(nv21ToArgb(nv21, width, height), width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return out.toByteArray();
    }

    /**
     * I420 holds the Y plane, then the U plane, then the V plane (each a quarter of Y); NV21 holds
     * the Y plane, then V and U interleaved.
     */
    public static byte[] i420ToNv21(byte[] i420, int width, int height, boolean mirror) {
        int ySize = width * height;
        int cw = width / 2;
        int ch = height / 2;
        // For 640x480, Y is 307200 bytes and each chroma plane 320x240 = 76800, so the result is
        // 460800 bytes.
        byte[] nv21 = new byte[ySize + 2 * cw * ch];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Mirroring reads each row from its far end: with width 4, output x 0..3 take
                // input x 3..0.
                nv21[y * width + x] = i420[y * width + (mirror ? width - 1 - x : x)];
            }
        }
        int uStart = ySize;
        int vStart = ySize + cw * ch;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                // Chroma rows are half as wide, so they mirror over cw, not width, keeping colour
                // aligned with the mirrored luma.
                int from = y * cw + (mirror ? cw - 1 - x : x);
                int to = ySize + 2 * (y * cw + x);
                // V is written before U in each pair, which is the NV21 order.
                nv21[to] = i420[vStart + from];
                nv21[to + 1] = i420[uStart + from];
            }
        }
        return nv21;
    }

    /** Converts an NV21 frame to ARGB pixels (BT.601). */
    private static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int ySize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (nv21[y * width + x] & 0xff) - 16;
                // Each interleaved VU row holds cw pairs, which is width bytes, and serves two
                // pixel rows: pixel (5, 3) reads its pair at ySize + 1*width + 4.
                int vu = ySize + (y / 2) * width + (x / 2) * 2;
                int v = (nv21[vu] & 0xff) - 128;
                int u = (nv21[vu + 1] & 0xff) - 128;
                // Fixed-point with 8 fraction bits, where +128 rounds: Y 235 with neutral colour
                // gives (298*219+128)>>8 = 255, white, and Y 16 gives 0.
                int r = clamp((298 * c + 409 * v + 128) >> 8);
                int g = clamp((298 * c - 100 * u - 208 * v + 128) >> 8);
                int b = clamp((298 * c + 516 * u + 128) >> 8);
                // Alpha is always set to fully opaque.
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
