package unnamed;

import android.text.Spanned;

/** Text with links; a click (ClickDispatcher 13) opens its first http(s) link. */
public final class LinkText {
    public final Spanned text;

    public LinkText(Spanned text) {
        this.text = text;
    }
}
