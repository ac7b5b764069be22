/*
 * Describes one difference region of a picture as a list of points plus a shape code; it can test
 * a tap against the region and draw its outline. containsPoint runs an even-odd ray cast over the
 * points multiplied by the given scale. draw builds the Path and both paints once, on its first
 * call with a non-empty canvas, using that call's scale and canvas size, and reuses them on every
 * later call. When the hint flag is set it strokes a dashed gradient outline whose phase a
 * ValueAnimator advances; otherwise it strokes an outline shaded with a bitmap. Equality and
 * hashing depend only on the points.
 */
package com.jalsario.findthedifferences.api;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import java.util.List;
import java.util.Objects;

public class Area {
    /**
     * These are the codes stored in shape. Any other value leaves the built path empty, so nothing
     * visible is drawn.
     */
    public static final int RECT = 0;
    public static final int ROUND_RECT = 1;
    public static final int CIRCLE = 2;
    public static final int OVAL = 3;
    /**
     * Transient fields hold runtime drawing state that serializers honouring transient skip.
     * points, shape, gameCollectionId, useHint, radius and pathPhase are the stored data.
     */
    private transient Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private transient Paint areasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays -1 until setGameCollectionId assigns a value.
     */
    private int gameCollectionId = -1;
    private boolean useHint;

    /**
     * draw reads indices 0 to 3 as consecutive corners, so at least four points are needed;
     * containsPoint walks every point.
     */
    private List<PointF> points;
    private int shape;
    private transient PathMeasure pathMeasure;

    private float radius;
    private transient Path path;
    private float pathPhase;
    private transient ValueAnimator animator;

    public void setGameCollectionId(int gameCollectionId) {
        this.gameCollectionId = gameCollectionId;
    }

    public int getGameCollectionId() {
        return gameCollectionId;
    }

    // Ray-casting test of the scaled polygon
    public boolean containsPoint(float x, float y, float scale) {
        // Each edge that crosses the horizontal line through y, with its crossing to the right of
        // x, flips the result. Example: for the square (0,0),(10,0),(10,10),(0,10) at scale 1, the
        // point (5,5) crosses only the right edge (5 < 10) and is inside. The crossing test
        // guarantees pjy != piy, so the division never divides by zero. x and y must already be in
        // scaled coordinates.
        boolean result = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            float pix = points.get(i).x * scale;
            float piy = points.get(i).y * scale;
            float pjx = points.get(j).x * scale;
            float pjy = points.get(j).y * scale;
            if ((piy > y) != (pjy > y) && (x < (pjx - pix) * (y - piy) / (pjy - piy) + pix)) {
                result = !result;
            }
        }
        return result;
    }

    /**
     * Plain Euclidean distance, used to size the rounding and circle radii.
     */
    public final double distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return Math.sqrt(dy * dy + dx * dx);
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void draw(Canvas canvas, float scale) {
        // Returning before anything is cached matters, because creating the fallback bitmap at
        // zero width or height would fail.
        if (canvas.getWidth() == 0 || canvas.getHeight() == 0) {
            return;
        }
        List<PointF> pathsPoints = points;
        if (path == null) {
            path = new Path();
            PointF point1 = pathsPoints.get(0);
            PointF point2 = pathsPoints.get(1);
            PointF point3 = pathsPoints.get(2);
            PointF point4 = pathsPoints.get(3);

            // radius stays 0 for RECT and becomes the CornerPathEffect radius for the rounded
            // shapes.
            radius = 0;
            if (shape == RECT) {
                path.reset();
                path.moveTo(point1.x * scale, point1.y * scale);
                path.lineTo(point2.x * scale, point2.y * scale);
                path.lineTo(point3.x * scale, point3.y * scale);
                path.lineTo(point4.x * scale, point4.y * scale);
                path.close();
                areasPaint.setPathEffect(null);
            } else if (shape == ROUND_RECT) {
                // Half the shorter side. Example: sides of 40 and 20 at scale 2 give min(80, 40) /
                // 2 = 20.
                radius = (float) (Math.min(
                        distance(point1.x, point1.y, point2.x, point2.y) * scale,
                        distance(point1.x, point1.y, point4.x, point4.y) * scale
                ) / 2);
                path.reset();
                path.moveTo(point1.x * scale, point1.y * scale);
                path.lineTo(point2.x * scale, point2.y * scale);
                path.lineTo(point3.x * scale, point3.y * scale);
                path.lineTo(point4.x * scale, point4.y * scale);
                path.close();
                areasPaint.setPathEffect(new CornerPathEffect(radius));
            } else if (shape == OVAL) {
                // OVAL uses half the longer side, so the same 40 by 20 area at scale 2 gets a
                // radius of 40 and rounds more strongly.
                radius = (float) (Math.max(
                        distance(point1.x, point1.y, point2.x, point2.y) * scale,
                        distance(point1.x, point1.y, point4.x, point4.y) * scale
                ) / 2);
                path.reset();
                path.moveTo(point1.x * scale, point1.y * scale);
                path.lineTo(point2.x * scale, point2.y * scale);
                path.lineTo(point3.x * scale, point3.y * scale);
                path.lineTo(point4.x * scale, point4.y * scale);
                path.close();
                areasPaint.setPathEffect(new CornerPathEffect(radius));
            } else if (shape == CIRCLE) {
                // The centre is the midpoint of the point1 to point3 diagonal. The radius is half
                // the shorter side, so the circle fits inside the quadrilateral.
                float x = (point1.x + point3.x) / 2 * scale;
                float y = (point1.y + point3.y) / 2 * scale;
                radius = (float) (Math.min(
                        distance(point1.x, point1.y, point2.x, point2.y) * scale,
                        distance(point1.x, point1.y, point4.x, point4.y) * scale
                ) / 2);
                path.reset();
                path.addCircle(x, y, radius, Path.Direction.CCW);
                areasPaint.setPathEffect(null);
            }
            // forceClosed is true so the length covers the whole closed outline; that length sizes
            // the dashes and sets the animation range.
            pathMeasure = new PathMeasure(path, true);

            hintPaint.setStyle(Paint.Style.STROKE);
            hintPaint.setStrokeWidth(10);
            hintPaint.setStrokeCap(Paint.Cap.ROUND);
            hintPaint.setStrokeJoin(Paint.Join.ROUND);
            // The gradient runs along the point1 to point3 diagonal and mirrors beyond it.
            hintPaint.setShader(new LinearGradient(point1.x * scale, point1.y * scale,
                    point3.x * scale, point3.y * scale, new int[]{Color.GREEN, Color.YELLOW,
                    Color.RED}, null, Shader.TileMode.MIRROR));

            areasPaint.setStyle(Paint.Style.STROKE);
            areasPaint.setStrokeWidth(10);
            areasPaint.setStrokeCap(Paint.Cap.ROUND);
            areasPaint.setStrokeJoin(Paint.Join.ROUND);
            // App.instance must already exist here.
            Drawable drawable = App.instance.getDrawable(R.drawable.gradient_selected_area);
            Bitmap selectedAreasGradient;
            if (drawable instanceof BitmapDrawable) {
                selectedAreasGradient = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Render non-bitmap drawables into a canvas-sized bitmap
                selectedAreasGradient = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas gradientCanvas = new Canvas(selectedAreasGradient);
                drawable.setBounds(0, 0, gradientCanvas.getWidth(), gradientCanvas.getHeight());
                drawable.draw(gradientCanvas);
            }
            // REPEAT tiles the gradient image when the outline extends past the bitmap.
            areasPaint.setShader(new BitmapShader(selectedAreasGradient, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        if (useHint) {
            // A new three-second pass from 0 to the outline length starts whenever no pass is
            // running. The listener only updates pathPhase, so the motion shows only when draw is
            // called again.
            if (animator == null || !animator.isRunning()) {
                animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
                animator.addUpdateListener(animation -> pathPhase = (float) animation.getAnimatedValue());
                animator.setDuration(3000);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }

            if (shape == RECT || shape == CIRCLE) {
                // Dashes take 40% and gaps 10% of the length, so the pattern repeats twice around
                // the outline. Example: a length of 400 gives dashes of 160 and gaps of 40.
                hintPaint.setPathEffect(new DashPathEffect(new float[]{pathMeasure.
                        getLength() * .8f / 2, pathMeasure.getLength() * .2f / 2}, pathPhase));
            } else if (shape == OVAL || shape == ROUND_RECT) {
                // The rounded shapes use 30% dashes and 10% gaps, and re-apply the corner radius
                // so the hint follows the rounded outline.
                hintPaint.setPathEffect(new ComposePathEffect(
                        new DashPathEffect(new float[]{pathMeasure.getLength() * .6f / 2,
                                pathMeasure.getLength() * .2f / 2}, pathPhase),
                        new CornerPathEffect(radius)
                ));
            }
        }
        canvas.drawPath(path, useHint ? hintPaint : areasPaint);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Area area = (Area) o;
        // Only the point lists are compared through List.equals; shape and gameCollectionId are
        // ignored, and points must not be null.
        return points.equals(area.points);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Objects.hash(points);
    }

    public void setUseHint(boolean useHint) {
        this.useHint = useHint;
        // Turning the hint off stops and drops the animator. Turning it on needs nothing here,
        // because the next draw starts a new pass.
        if (!useHint && animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
