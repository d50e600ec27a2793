// Replacement of the ImagePicker library for this build: picks an image through ImagePickerActivity and hands back a local file within the asked limits.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class ImagePicker {

    static final String EXTRA_CROP = "imagepicker.crop";
    static final String EXTRA_MAX_KB = "imagepicker.max_kb";
    static final String EXTRA_MAX_WIDTH = "imagepicker.max_width";
    static final String EXTRA_MAX_HEIGHT = "imagepicker.max_height";
    static final String EXTRA_FILE_PATH = "imagepicker.file_path";
    static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    private ImagePicker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        /** The picked image's file, or null when the result carries none. */
        public File getFile(Intent data) {
            String path = data != null ? data.getStringExtra(EXTRA_FILE_PATH) : null;
            return path != null ? new File(path) : null;
        }
    }

    public static final class Builder {
        private final Fragment fragment;
        private boolean crop;
        private int maxKb;
        private int maxWidth;
        private int maxHeight;

        private Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Center-crops to a square. */
        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder compress(int maxKb) {
            this.maxKb = maxKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** The result arrives in the fragment's onActivityResult. */
        public void start() {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_KB, maxKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
