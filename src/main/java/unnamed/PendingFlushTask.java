/*
 * flushPending calls copyOnWrite, then clears the pending state of the current message instance.
 */
package unnamed;

public final class PendingFlushTask extends AbstractRequest {
	public PendingFlushTask(DefaultMessage defaults) {
		super(defaults);
	}

	public final void flushPending() {
		this.copyOnWrite();
		PendingMessage message = (PendingMessage) this.instance;
		PendingMessage.clearPending(message);
	}
}
