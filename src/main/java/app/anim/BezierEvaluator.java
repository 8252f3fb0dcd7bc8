package app.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器，两个控制点由构造方法传入
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    /**
     * The fields hold the two control points of the cubic curve; the evaluate parameters of the
     * same names are the animation's start and end values.
     */
    public PointF startPoint;
    public PointF endPoint;

    public BezierEvaluator(PointF startPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public PointF evaluate(float f, PointF startPoint, PointF endPoint) {
        float oneMinusT = 1 - f;
        // A new point is made on every call, so callers may keep the returned value.
        PointF point = new PointF();
        point.x = oneMinusT * oneMinusT * oneMinusT * startPoint.x
                + 3 * oneMinusT * oneMinusT * f * this.startPoint.x
                + 3 * oneMinusT * f * f * this.endPoint.x
                + f * f * f * endPoint.x;
        point.y = oneMinusT * oneMinusT * oneMinusT * startPoint.y
                + 3 * oneMinusT * oneMinusT * f * this.startPoint.y
                + 3 * oneMinusT * f * f * this.endPoint.y
                + f * f * f * endPoint.y;
        return point;
    }
}
