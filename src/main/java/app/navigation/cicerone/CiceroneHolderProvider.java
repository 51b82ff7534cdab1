package app.navigation.cicerone;

public final class CiceroneHolderProvider implements h.a.a {

    /**
     * Each call returns a new CiceroneHolder, so holders are never shared here.
     */
    @Override
    public Object get() {
        return new CiceroneHolder();
    }

    public static final class SingletonHolder2 {
        public static final CiceroneHolderProvider instance = new CiceroneHolderProvider();
    }


}
