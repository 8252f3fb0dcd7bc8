/*
 * Computes points on a cubic Bezier curve for a property animation: the animator supplies the
 * fraction t and the start and end points, while the two control points come from the constructor
 * and are used unchanged on every call.
 */
package app.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器，两个控制点由构造方法传入
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    public PointF controlPoint1;
    public PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startPoint, PointF endPoint) {
        // Bernstein weights: at t = 0.5 the four terms weigh 0.125, 0.375, 0.375 and 0.125; at t =
        // 0 the result is exactly startPoint and at t = 1 exactly endPoint.
        float oneMinusT = 1 - t;
        PointF point = new PointF();
        point.x = oneMinusT * oneMinusT * oneMinusT * startPoint.x
                + 3 * oneMinusT * oneMinusT * t * controlPoint1.x
                + 3 * oneMinusT * t * t * controlPoint2.x
                + t * t * t * endPoint.x;
        point.y = oneMinusT * oneMinusT * oneMinusT * startPoint.y
                + 3 * oneMinusT * oneMinusT * t * controlPoint1.y
                + 3 * oneMinusT * t * t * controlPoint2.y
                + t * t * t * endPoint.y;
        return point;
    }
}
