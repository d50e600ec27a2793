package com.gt.playitclub.wheel.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A wheel drawn from its items: one coloured sector per item, clockwise from the top, with the
 * item's text. A spin rotates the view so the chosen sector ends under the top, then reports its
 * index to the listener.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long DURATION_PER_ROUND_MS = 600;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Random random = new Random();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 4;
    private LuckyRoundItemSelectedListener listener;
    private ObjectAnimator animator;

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items != null ? items : new ArrayList<LuckyItem>();
        invalidate();
    }

    /**
     * A tap only runs the click listener, and the wheel spins when it is told to, so there is no
     * touch spin to turn on or off.
     */
    public void setTouchEnabled(boolean touchEnabled) {
    }

    /**
     * Number of full turns before the wheel stops.
     */
    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithRandomTarget() {
        if (!items.isEmpty()) {
            startLuckyWheelWithTargetIndex(random.nextInt(items.size()));
        }
    }

    /**
     * Ignored while a spin runs or when the index is not a sector.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (index < 0 || index >= items.size() || (animator != null && animator.isRunning())) {
            return;
        }
        float sweep = 360f / items.size();
        // Sector i is centred at (i + 0.5) * sweep degrees clockwise from the top; the spin starts
        // where the last one stopped.
        float start = getRotation() % 360f;
        float target = 360f - (index + 0.5f) * sweep;
        float end = start + 360f * round + (((target - start) % 360f) + 360f) % 360f;
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, start, end);
        animator.setDuration(DURATION_PER_ROUND_MS * Math.max(round, 1));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(Math.max(radius / 10f, 1f));
        textPaint.setColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90f + i * sweep;
            sectorPaint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, sectorPaint);
            if (item.topText != null) {
                canvas.save();
                canvas.rotate(start + sweep / 2f + 90f, cx, cy);
                canvas.drawText(item.topText, cx, cy - radius * 0.65f, textPaint);
                canvas.restore();
            }
        }
    }
}
