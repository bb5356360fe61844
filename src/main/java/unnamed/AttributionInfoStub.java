/*
 * Binder server side for attribution data. asInterface returns the in-process object when the
 * binder has one, or else wraps the binder in a proxy. onTransact answers calls from fields of
 * AttributionInfoImpl.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends BinderStub implements AttributionInfo {
	public AttributionInfoStub(String descriptor) {
		super(descriptor);
	}

	public static AttributionInfo asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		} else {
			IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
			return local instanceof AttributionInfo ? (AttributionInfo) local : new AttributionInfoProxy(binder);
		}
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply) {
		// Code 2 replies with the text and code 3 with the entries list. writeNoException is
		// written first so the caller reads the reply as a success. Any other code returns false.
		switch (code) {
			case 2: {
				AttributionInfoImpl info = (AttributionInfoImpl) this;
				reply.writeNoException();
				reply.writeString(info.text);
				return true;
			}
			case 3: {
				AttributionInfoImpl info = (AttributionInfoImpl) this;
				reply.writeNoException();
				reply.writeList(info.entries);
				return true;
			}
			default:
				return false;
		}
	}
}
