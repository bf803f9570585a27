package app.model;

/** A bundled setting card: its action ("intent", "share-us", "open-url", "rate-us") and url. */
public class CardInfo {

    public final String title;
    public final String action;
    public final String url;

    public CardInfo(String title, String action, String url) {
        this.title = title;
        this.action = action;
        this.url = url;
    }

    @Override
    public String toString() {
        return title;
    }
}
