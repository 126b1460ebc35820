/*
 * A text span that applies alpha to the paint and sets the shader read from a derived state built
 * over this object whenever its draw state is updated. Its size sits in mutable state and starts
 * unspecified.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

// 以画刷着色的文字样式：绘制时设置透明度与派生出的 Shader。
public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush brush;
    public final float alpha;
    public final MutableState size;
    public final DerivedStateImpl shader;

    public ShaderTextStyle(ShaderBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // 初始尺寸为两个 NaN 的打包值，即尚未确定
        size = StateFactoryKt.mutableStateOf(new PackedSize(9205357640488583168L));
        shader = StateFactoryKt.derivedStateOf(new SwitchTask(this, (byte) 14));
    }

    @Override
    public final void updateDrawState(TextPaint p) {
        PaintUtils.applyAlpha(p, alpha);
        p.setShader((Shader) shader.getValue());
    }
}
