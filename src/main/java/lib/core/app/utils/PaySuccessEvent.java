/*
 * Carries one flag. Failed payments are posted as this same type, so subscribers must check
 * isSuccess.
 */
package lib.core.app.utils;

/**
 * Posted on RxBus when a payment ends: success tells whether it went through.
 */
public class PaySuccessEvent {
    public boolean success;

    public PaySuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
