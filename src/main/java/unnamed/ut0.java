package unnamed;

public final class ut0 extends nr1 {
    public byte f;
    public final si0 g;
    public final ez h;

    public ut0(ez completion, ez receiver, si0 block) {
        super(completion);
        g = block;
        h = receiver;
    }

    @Override
    public final Object r(Object result) {
        // State 0 starts the block once, state 1 returns the result delivered on resume, and any
        // later call reports completion.
        byte label = this.f;
        if (label != 0) {
            if (label == 1) {
                this.f = 2;
                kc0.M(result);
                return result;
            }
            ob0.m("This coroutine had already completed");
            return null;
        }
        this.f = 1;
        kc0.M(result);
        si0 block = this.g;
        dl2.e(2, block);
        return block.f(h, this);
    }
}
