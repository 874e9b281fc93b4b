package localetags;

import common.LocaleTagFormat;

public final class LocaleTagSource {

    public static final LocaleTagFormat format = new LocaleTagFormat();
}
