package com.oblalin.aurora.sfcore.bus.event;

public class FinishActivityEvent {

    /**
     * The field is public, so it can be read directly or through isFinish; it starts false.
     */
    public boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
