/*
 * Stand-in for the CanHub image cropper (com.canhub.cropper), which is not served here. Only the
 * members the launcher uses are present, plus what the stand-in crop screen needs.
 */
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Shows a bitmap fitted into the view with a crop window over it. Dragging inside the window
 * moves it, dragging near a corner resizes it (keeping the aspect ratio when it is fixed). The
 * window is kept in bitmap pixels, so getCroppedImage cuts exactly that rectangle out.
 */
public class CropImageView extends View {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /**
     * Outcome of a crop: the saved image and the rectangle cut from the source, or the error.
     */
    public static class CropResult {
        public final Uri uriContent;
        public final Rect cropRect;
        public final Exception error;

        public CropResult(Uri uriContent, Rect cropRect, Exception error) {
            this.uriContent = uriContent;
            this.cropRect = cropRect;
            this.error = error;
        }

        public boolean isSuccessful() {
            return this.error == null && this.uriContent != null;
        }

        public Uri getUriContent() {
            return this.uriContent;
        }

        public Rect getCropRect() {
            return this.cropRect;
        }

        public Exception getError() {
            return this.error;
        }

        /** Decodes the cropped image; null when there is none or it cannot be read. */
        public Bitmap getBitmap(Context context) {
            if (this.uriContent == null) {
                return null;
            }
            try (InputStream in = context.getContentResolver().openInputStream(this.uriContent)) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public Bitmap bitmap;
    public final Rect cropRect = new Rect();
    public CropImageOptions options = new CropImageOptions();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF imageBounds = new RectF();
    public float lastX, lastY;
    public int dragMode;
    public boolean touching;

    public CropImageView(Context context) {
        super(context);
    }

    public void setOptions(CropImageOptions options) {
        this.options = options != null ? options : new CropImageOptions();
        resetCropRect();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** The largest window of the wanted proportions, centred on the image. */
    public void resetCropRect() {
        if (this.bitmap == null) {
            return;
        }
        int w = this.bitmap.getWidth();
        int h = this.bitmap.getHeight();
        if (this.options.fixAspectRatio && this.options.aspectRatioX > 0 && this.options.aspectRatioY > 0) {
            float ratio = this.options.aspectRatioX / (float) this.options.aspectRatioY;
            int cw = w;
            int ch = Math.round(cw / ratio);
            if (ch > h) {
                ch = h;
                cw = Math.round(ch * ratio);
            }
            this.cropRect.set((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        } else {
            this.cropRect.set(0, 0, w, h);
        }
        invalidate();
    }

    public Rect getCropRect() {
        return new Rect(this.cropRect);
    }

    /** Sets the window in bitmap pixels, clamped to the image. */
    public void setCropRect(Rect rect) {
        if (this.bitmap == null) {
            return;
        }
        this.cropRect.set(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(this.bitmap.getWidth(), rect.right), Math.min(this.bitmap.getHeight(), rect.bottom));
        invalidate();
    }

    /** The pixels inside the crop window, as a new bitmap. */
    public Bitmap getCroppedImage() {
        if (this.bitmap == null || this.cropRect.width() <= 0 || this.cropRect.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(this.bitmap, this.cropRect.left, this.cropRect.top, this.cropRect.width(), this.cropRect.height());
    }

    public float scale() {
        if (this.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) this.bitmap.getWidth(), getHeight() / (float) this.bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap == null) {
            return;
        }
        float s = scale();
        float left = (getWidth() - this.bitmap.getWidth() * s) / 2f;
        float top = (getHeight() - this.bitmap.getHeight() * s) / 2f;
        this.imageBounds.set(left, top, left + this.bitmap.getWidth() * s, top + this.bitmap.getHeight() * s);
        canvas.drawBitmap(this.bitmap, null, this.imageBounds, null);
        RectF window = new RectF(left + this.cropRect.left * s, top + this.cropRect.top * s,
                left + this.cropRect.right * s, top + this.cropRect.bottom * s);
        // Dim everything outside the window.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.argb(140, 0, 0, 0));
        canvas.drawRect(this.imageBounds.left, this.imageBounds.top, this.imageBounds.right, window.top, this.paint);
        canvas.drawRect(this.imageBounds.left, window.bottom, this.imageBounds.right, this.imageBounds.bottom, this.paint);
        canvas.drawRect(this.imageBounds.left, window.top, window.left, window.bottom, this.paint);
        canvas.drawRect(window.right, window.top, this.imageBounds.right, window.bottom, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(3f);
        canvas.drawRect(window, this.paint);
        if (this.options.guidelines == Guidelines.ON || (this.options.guidelines == Guidelines.ON_TOUCH && this.touching)) {
            this.paint.setStrokeWidth(1f);
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, this.paint);
                canvas.drawLine(window.left, y, window.right, y, this.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.bitmap == null) {
            return false;
        }
        float s = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                this.touching = true;
                this.lastX = event.getX();
                this.lastY = event.getY();
                float bx = (event.getX() - this.imageBounds.left) / s;
                float by = (event.getY() - this.imageBounds.top) / s;
                float reach = 48f / s;
                // 1 moves the window, 2 drags its bottom-right corner, 3 its top-left corner.
                if (Math.abs(bx - this.cropRect.right) < reach && Math.abs(by - this.cropRect.bottom) < reach) {
                    this.dragMode = 2;
                } else if (Math.abs(bx - this.cropRect.left) < reach && Math.abs(by - this.cropRect.top) < reach) {
                    this.dragMode = 3;
                } else {
                    this.dragMode = 1;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = Math.round((event.getX() - this.lastX) / s);
                int dy = Math.round((event.getY() - this.lastY) / s);
                this.lastX = event.getX();
                this.lastY = event.getY();
                Rect r = new Rect(this.cropRect);
                if (this.dragMode == 1) {
                    dx = Math.max(-r.left, Math.min(dx, this.bitmap.getWidth() - r.right));
                    dy = Math.max(-r.top, Math.min(dy, this.bitmap.getHeight() - r.bottom));
                    r.offset(dx, dy);
                } else {
                    int w = this.dragMode == 2 ? r.width() + dx : r.width() - dx;
                    int h = this.dragMode == 2 ? r.height() + dy : r.height() - dy;
                    if (this.options.fixAspectRatio && this.options.aspectRatioX > 0 && this.options.aspectRatioY > 0) {
                        h = Math.round(w * this.options.aspectRatioY / (float) this.options.aspectRatioX);
                    }
                    int min = Math.max(8, Math.min(this.bitmap.getWidth(), this.bitmap.getHeight()) / 10);
                    if (w < min || h < min) {
                        return true;
                    }
                    if (this.dragMode == 2) {
                        r.right = r.left + w;
                        r.bottom = r.top + h;
                    } else {
                        r.left = r.right - w;
                        r.top = r.bottom - h;
                    }
                    if (r.left < 0 || r.top < 0 || r.right > this.bitmap.getWidth() || r.bottom > this.bitmap.getHeight()) {
                        return true;
                    }
                }
                this.cropRect.set(r);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touching = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
