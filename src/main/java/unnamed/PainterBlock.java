/*
 * Draw callback that draws the node's own content and then a rectangle over it with the stored
 * brush, position, size and style.
 */
package unnamed;

public final class PainterBlock
  implements ActionCallback2
{
  public final Brush brush;
  public final long topLeft;
  public final long size;
  public final DrawStyle style;

  public PainterBlock(SolidColor paramSolidColor, long paramLong1, long paramLong2, DrawStyle paramDrawStyle)
  {
    brush = paramSolidColor;
    topLeft = paramLong1;
    size = paramLong2;
    style = paramDrawStyle;
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    paramObject = (DrawScope)paramObject;
    ((DrawScope)paramObject).drawContent();
    DrawScope.drawRect((DrawScope)paramObject, brush, topLeft, size, 0.0F, style, 104);
    return Unit.INSTANCE;
  }
}
