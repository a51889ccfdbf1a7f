/*
 * Stand-in for androidwm-light (com.watermark.androidwm_light), which Maven Central does not serve
 * here: draws texts on a copy of an image, each once at its place or, in tile mode, repeated over
 * the whole image; the background itself is left as it was.
 */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();
    private boolean tileMode;

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> watermarkTexts) {
        texts.addAll(watermarkTexts);
        return this;
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public Watermark getWatermark() {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        for (WatermarkText text : texts) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text.getTextColor());
            paint.setAlpha(text.getTextAlpha());
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) text.getTextSize(),
                    context.getResources().getDisplayMetrics()));
            paint.setShadowLayer(text.getTextShadowBlurRadius(), text.getTextShadowXOffset(),
                    text.getTextShadowYOffset(), text.getTextShadowColor());
            Paint.FontMetrics fm = paint.getFontMetrics();
            float x = (float) (text.getPositionX() * output.getWidth());
            float y = (float) (text.getPositionY() * output.getHeight());
            canvas.save();
            canvas.rotate((float) text.getRotation(), x, y);
            if (tileMode) {
                // one tile holds the text with as much space again around it
                float width = paint.measureText(text.getText());
                float height = fm.descent - fm.ascent;
                Bitmap tile = Bitmap.createBitmap(Math.max(1, (int) (width * 2)), Math.max(1, (int) (height * 3)),
                        Bitmap.Config.ARGB_8888);
                new Canvas(tile).drawText(text.getText(), width / 2, height - fm.descent, paint);
                Paint tilePaint = new Paint();
                BitmapShader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                tilePaint.setShader(shader);
                // the turned canvas must still cover every corner of the image
                float reach = (float) Math.hypot(output.getWidth(), output.getHeight());
                canvas.translate(x, y);
                canvas.drawRect(-reach, -reach, reach, reach, tilePaint);
            } else {
                canvas.drawText(text.getText(), x, y, paint);
            }
            canvas.restore();
        }
        return new Watermark(output);
    }
}
