package platform;

/** The system bars the engine can show, under their encoded names. */
public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String encodedName;

    SystemUiOverlay(final String encodedName) {
        this.encodedName = encodedName;
    }
}
