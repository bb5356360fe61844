/*
 * Flattens a back-stack FragmentTransaction into arrays and plain values that can be written to a
 * Parcel and rebuilt from one. The transaction constructor packs each op into six ints plus
 * parallel who and state arrays. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor must read them back in exactly that order, because Parcel values carry no names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable
{
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator(3);
    /**
     * Six ints per op: cmd, fromRestore as 1 or 0, enterAnim, exitAnim, popEnterAnim, popExitAnim;
     * op j starts at index 6*j, so two ops fill twelve slots.
     */
    public final int[] packedOps;
    /**
     * Holds each op's fragment who string at the op's index, or null where the op has no fragment.
     */
    public final ArrayList fragmentWhos;
    public final int[] oldStates;
    public final int[] newStates;
    public final int transition;
    public final String name;
    public final int transitionStyle;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitleText;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitleText;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;
    
    public BackStackState(final FragmentTransaction transaction) {
        final int size = transaction.ops.size();
        this.packedOps = new int[size * 6];
        // A transaction not added to the back stack never yields a state: the throw ends
        // construction even if fail returns.
        if (!transaction.addToBackStack) {
            ErrorHelper.fail("Not on back stack");
            throw null;
        }
        this.fragmentWhos = new ArrayList<>(size);
        this.oldStates = new int[size];
        this.newStates = new int[size];
        for (int j = 0, k = 0; j < size; ++j, k += 6) {
            TransactionOp op = (TransactionOp) transaction.ops.get(j);
            this.packedOps[k] = op.cmd;
            this.fragmentWhos.add((op.fragment != null) ? op.fragment.who : null);
            this.packedOps[k + 1] = (op.fromRestore ? 1 : 0);
            this.packedOps[k + 2] = op.enterAnim;
            this.packedOps[k + 3] = op.exitAnim;
            this.packedOps[k + 4] = op.popEnterAnim;
            this.packedOps[k + 5] = op.popExitAnim;
            // States are stored by enum ordinal, so reordering that enum changes the meaning of
            // saved values.
            this.oldStates[j] = op.oldState.ordinal();
            this.newStates[j] = op.newState.ordinal();
        }
        this.transition = transaction.transition;
        this.name = transaction.name;
        this.transitionStyle = transaction.transitionStyle;
        this.breadCrumbTitleRes = transaction.breadCrumbTitleRes;
        this.breadCrumbTitleText = transaction.breadCrumbTitleText;
        this.breadCrumbShortTitleRes = transaction.breadCrumbShortTitleRes;
        this.breadCrumbShortTitleText = transaction.breadCrumbShortTitleText;
        // These are the transaction's own list objects, not copies.
        this.sharedElementSourceNames = transaction.sharedElementSourceNames;
        this.sharedElementTargetNames = transaction.sharedElementTargetNames;
        this.reorderingAllowed = transaction.reorderingAllowed;
    }
    
    @Override
    public final int describeContents() {
        // Nothing here needs content flags such as file descriptors, so this is 0.
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeIntArray(this.packedOps);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.transitionStyle);
        parcel.writeInt(this.breadCrumbTitleRes);
        // CharSequence titles go through TextUtils so styled text survives; the Parcel constructor
        // reads them with the matching CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.breadCrumbTitleText, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitleText, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        // The boolean travels as an int, 1 or 0, and is read back as true for any non-zero value.
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }
    
    public BackStackState(final Parcel parcel) {
        this.packedOps = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.transitionStyle = parcel.readInt();
        this.breadCrumbTitleRes = parcel.readInt();
        final Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitleText = creator.createFromParcel(parcel);
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbShortTitleText = creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.readInt() != 0;
    }
}
