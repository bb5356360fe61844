/*
 * A consumer whose behavior is picked by t, and no branch returns normally. Kind 0 throws
 * NullPointerException for null and ClassCastException for anything else, and every other kind
 * throws the exception built by ThrowHelper.fail.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

public final class KindedConsumer implements Consumer
{
	public final
		int t;
	
	public KindedConsumer(int t)
	{
		this.t = t;
	}
	
	@Override
		public final void accept(Object obj)
		{
			switch(t)
			{
			case 0:
				if (obj == null) {
					final zzvr driver = MeasurementDefaults.VALUE;
					
					throw null;
				}
				throw new ClassCastException();
			default:
				throw ThrowHelper.fail(obj);
			}
		}

}
