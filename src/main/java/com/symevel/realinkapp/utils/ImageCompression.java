/*
 * Loads an image file as a compressed bitmap and turns it upright according to the file's EXIF
 * orientation tag. compressImageWithRotation decodes the file through the Compressor library. It
 * then passes the bitmap and the same path to exifInterface, which picks an angle and calls
 * rotateImage. The result is null when reading the file fails or when rotation runs out of memory.
 */
package com.symevel.realinkapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * This Class is used for compressing the high resolution image from a file path
 * and correcting its rotation from the EXIF orientation.
 */

public class ImageCompression {

    /**
     * Holds the last result of exifInterface; being static, it is shared by every caller.
     */
    public static Bitmap rotatedBitmap;

    public static Bitmap compressImageWithRotation(String photoPath, Context context) {
        try {
        File actualImage = new File(photoPath);

        Log.d("Result Path", actualImage.toString());
        //Getting the bitmap from the provided file path, compressed with quality 2
        Bitmap compressedImage = new Compressor(context)
                .setQuality(2)
                .compressToBitmap(actualImage);

        // Rotation of bitmap case statement used
        compressedImage = exifInterface(photoPath, compressedImage);

        return compressedImage;

        } catch (IOException e) {
            e.printStackTrace();
            // A read or compression failure returns null, so callers must check before using the
            // bitmap.
            return null;
        }
    }


    public static Bitmap exifInterface(String mCurrentPhotoPath, Bitmap imageBitmap) {

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(mCurrentPhotoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing tag or unreadable EXIF both yield ORIENTATION_UNDEFINED, which takes the
        // default branch and returns the input bitmap unchanged.
        int orientation = ei != null
                ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                : ExifInterface.ORIENTATION_UNDEFINED;

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotateImage(imageBitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotateImage(imageBitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotateImage(imageBitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
                rotatedBitmap = rotateImage(imageBitmap, 360);
                break;
            // Flipped and transposed orientations also land here and are left as they are.
            default:
                rotatedBitmap = imageBitmap;
        }
        return rotatedBitmap;
    }


    public static Bitmap rotateImage(Bitmap source, float angle) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            // Builds a new bitmap over the full source with the rotation matrix and filtering on;
            // for 90 and 270 degrees the width and height swap.
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                    matrix, true);
        } catch (OutOfMemoryError error) {
            // On OutOfMemoryError the error is printed and null is returned, not the unrotated
            // source.
            error.printStackTrace();
        }
        return null;
    }



}
