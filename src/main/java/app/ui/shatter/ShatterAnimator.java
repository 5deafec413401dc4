package app.ui.shatter;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

import app.util.DensityUtils;

/**
 * Runs its animated value from 0 to LIFECYCLE over 300 ms and draws a 15 x 15 grid of particles
 * whose colors are sampled from a bitmap. draw() paints nothing until start() has been called.
 */
public class ShatterAnimator extends ValueAnimator
{
    /**
     * This is the end value of the animation. update() divides by it to get a 0..1 life fraction.
     */
    private static final float LIFECYCLE = 1.4f;

    public static final Interpolator accelerator = new AccelerateInterpolator(0.6f);

    /**
     * These are static, so every new animator overwrites them from its view's density. All
     * instances share the latest values, in pixels.
     */
    public static float maxRadius;
    public static float drift;
    public static float minRadius;
    public static float tinyRadius;

    private class Particle
    {
        /** x, y, and radius are state values - they are written to and read
         *  from the Particle object's internal state during model updates,
         *  and used when drawing the particle. */

        /** Current value for the particle's transparency */
        public float alpha;

        /** Current radius of the particle. */
        public float radius;
        /** Current x,y coordinates of the particle. */
        public float x, y;
        /** Base color of the particle. */
        public int color;

        /** Radius the particle grows to at the end of its path. */
        public float targetRadius;

        /** Origin coordinates (where this particle originated from) */
        public float originX, originY;

        /** Arc metrics */
        /**
         * Curve height - controls maximum height of the particle's arc.
         * This can be both positive and negative. Positive curves upward (lower
         * Y values) and vice versa.
         */
        public float riseHeight;
        /**
         * X-axis drift of the particle. This controls how far left or right the
         * arc travels on the x-axis during the course of its path.
         */
        public float drift;

        // curve coefficients: each particle follows a curve determined by
        // y = (ax^2 + bx + c). These account for the parabolic arc of the particle's motion.
        public float ascent;
        public float curvature;

        // "Lifecycle" values. These define what phase of its life the particle
        // is at in any given moment. The animator drives this with a value
        // between 0 and LIFECYCLE - the animation of each particle
        // is keyed off that. Otherwise, these values are constant.

        /** Fraction of the animation that passes before this particle appears. */
        public float fadeInFraction;
        /** Fraction at the end of the animation during which this particle is hidden. */
        public float fadeOutFraction;

        /**
         * Update the particle's state
         * @param elapsedValue Animated value, between 0 and LIFECYCLE
         */
        public void update( float elapsedValue )
        {
            // Adjust for lifecycle
            float lifePercent = elapsedValue / LIFECYCLE;

            // The particle is hidden before fadeInFraction and after 1 - fadeOutFraction. Those
            // are at most 0.14 and 0.40, so the active span is at least 0.46 and the divisor below
            // is never zero.
            if( lifePercent < fadeInFraction || lifePercent > 1f - fadeOutFraction )
            {
                alpha = 0f;
                return;
            }

            // Recalculate so that the active part of the lifecycle uses the full 0.0-1.0 range
            lifePercent = (lifePercent - fadeInFraction) / (1f - fadeInFraction - fadeOutFraction);

            // For example, lifePercent 0.5 of the active span gives tNormal 0.7.
            float tNormal = lifePercent * LIFECYCLE; // Scaled back to 0.0-LIFECYCLE
            float peakRadius = getMinRadius() + ( targetRadius-getMinRadius() ) * tNormal;
            radius = peakRadius;

            // Calculate the new x and y values
            float x0 = drift * tNormal;
            // With h = riseHeight and d = drift, ascent is 4h/d and curvature is -4h/d². At
            // tNormal 0.5 the particle is h pixels above originY, and at tNormal 1 it is back at
            // originY.
            x = originX + x0;

            // curve function!
            y = (float)(originY - curvature * ( Math.pow( x0, 2 ) ) ) - ( x0 * ascent );

            // Fully opaque for the first 70% of the active part
            if( lifePercent < 0.7f )
            {
                alpha = 1f;
                return;
            }

            // Here lifePercent is in [0.7, 1], so alpha falls linearly from 1 to 0. For example,
            // 0.85 gives alpha 0.5.
            lifePercent -= 0.7f;

            // Fade out behavior
            alpha = 1f - ( lifePercent / 0.3f );
        }
    }

    public ShatterView view;
    public Rect bounds;
    public Paint paint;
    public Rect invalidateBounds;

    public Particle particles[];

    /**
     * resX and resY divide by GRID + 2, so the samples at (1..15) * res stay inside the bitmap. A
     * width of 170 samples x = 10..150. A side under 17 px gives res 0, and all samples fall on
     * row or column 0.
     */
    public ShatterAnimator(ShatterView view, Rect bounds, Bitmap sampleBitmap ) {
        // Set up the animator itself
        // Set the range from 0.0 to LIFECYCLE
        setFloatValues( 0f, LIFECYCLE );
        // Animation takes 300ms
        setDuration( 300 );
        // Start slow, accelerate.
        setInterpolator(accelerator);

        // Particle sizes and spread, converted from dp
        maxRadius = DensityUtils.dpToPx(5f, view.getContext());
        // This static drift only jitters particle origins. Inside Particle it is shadowed by the
        // per-particle drift field, which is the horizontal travel.
        drift = DensityUtils.dpToPx(20f, view.getContext());
        minRadius = DensityUtils.dpToPx(2f, view.getContext());
        tinyRadius = DensityUtils.dpToPx(1f, view.getContext());

        paint = new Paint();

        this.view = view;
        // This must be set before the particle loop, because createParticle reads bounds.
        this.bounds = bounds;

        // Area invalidated on each frame: the bounds grown by three times their size on every side.
        invalidateBounds = new Rect(
                bounds.left-bounds.width()*3,
                bounds.top-bounds.height()*3,
                bounds.right+bounds.width()*3,
                bounds.bottom+bounds.height()*3 );

        Random rand = new Random( System.currentTimeMillis() );

        int GRID_X = 15;
        int GRID_Y = GRID_X;

        int PARTICLE_COUNT = GRID_X*GRID_Y;
        particles = new ShatterAnimator.Particle[PARTICLE_COUNT];

        int px, py;

        int resX = sampleBitmap.getWidth() / (GRID_X+2 );
        int resY = sampleBitmap.getHeight() / (GRID_Y+2);

        // Build a whole bunch of particles
        for( int y = 0; y < GRID_Y; y++ )
        {
            py = (y + 1) * resY;
            for( int x = 0; x < GRID_X; x++ )
            {
                px = (x + 1) * resX;

                // Create a particle with the sampled color
                particles[y * GRID_X + x] = createParticle( sampleBitmap.getPixel( px, py ), rand );
            }
        }
    }

    public static float getMinRadius() { return minRadius; }

    public final void invalidateArea()
    {
        // postInvalidate may be called from any thread. The enlarged area covers particles that
        // travel beyond bounds.
        view.postInvalidate( invalidateBounds.left, invalidateBounds.top, invalidateBounds.right, invalidateBounds.bottom );
    }

    @Override
    public void start()
    {
        // Start first, so the first requested redraw sees isStarted() as true.
        super.start();

        invalidateArea();
    }

    public final Particle createParticle( int color, Random rand )
    {
        Particle part = new Particle();

        part.color = color;

        part.radius = getMinRadius();

        // Randomly set the max bounds for the particle's radius - most are really small,
        // a smaller number are reasonably large
        if (rand.nextFloat() < 0.2f) {
            // About 20% of particles get a target in [minRadius, maxRadius). The rest get one in
            // [tinyRadius, minRadius).
            part.targetRadius = getMinRadius() + (maxRadius - getMinRadius()) * rand.nextFloat();
        } else {
            part.targetRadius = tinyRadius + (getMinRadius() - tinyRadius) * rand.nextFloat();
        }

        // Particle animation parameters
        float nudgePercent = rand.nextFloat();

        // riseHeight is 0.2 to 0.38 of the bounds height. Below, 80% of particles get up to 20%
        // more.
        part.riseHeight = bounds.height()*(0.2f + (rand.nextFloat()*0.18f));

        if (nudgePercent < 0.2f) {
            part.riseHeight = part.riseHeight;
        } else {
            part.riseHeight += (part.riseHeight*0.2f*rand.nextFloat());
        }

        // Initial drift is up to ±0.9 of the bounds height. The same nudgePercent then keeps it,
        // or scales it by 0.6 or 0.3.
        part.drift = bounds.height()*(rand.nextFloat()-0.5f)*1.8f;

        if( nudgePercent < 0.2f )
            part.drift = part.drift;
        else if(nudgePercent < 0.8f) {
            part.drift *= 0.6f;
        }
        else {
            part.drift *= 0.3f;
        }

        part.ascent = 4f * part.riseHeight/part.drift;
        part.curvature = -part.ascent / part.drift;

        // The origin is jittered by up to ±drift/2 around the center. The next line shifts it
        // right by half the bounds width, using integer division.
        part.originX = bounds.centerX() + drift * ( rand.nextFloat() - 0.5f );
        part.originX += (bounds.width()/2);
        part.x = part.originX;

        part.originY = bounds.centerY() + drift * ( rand.nextFloat() - 0.5f );
        part.y = part.originY;

        // Random delay before the particle appears and random early hide at the end
        part.fadeInFraction = 0.14f*rand.nextFloat();
        // Each particle appears after up to 14% of the life and vanishes up to 40% before its end.
        part.fadeOutFraction = 0.40f*rand.nextFloat();

        // Initialize
        part.alpha = 1f;

        return part;
    }

    public void draw(Canvas canvas)
    {
        // Nothing is drawn before start() or after the animation ends.
        if (!isStarted())
            return;

        for( Particle mParticle : particles) {
            // Update the model
            mParticle.update( (Float)getAnimatedValue() );
            // Draw the particle
            if (mParticle.alpha <= 0.0f) continue;

            paint.setColor(mParticle.color);

            // setColor also replaces the paint's alpha, so setAlpha must follow it. The result
            // scales the color's own alpha by the fade.
            paint.setAlpha( (int)(Color.alpha(mParticle.color) * mParticle.alpha) );
            canvas.drawCircle(mParticle.x, mParticle.y, mParticle.radius, paint);
        }

        // Re-invalidating on every draw keeps frames coming while the animator is started.
        invalidateArea();
    }
}
