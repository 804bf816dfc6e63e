package me.dm7.barcodescanner.zbar;

public final class R {
    public static final class styleable {
        public static final int[] BarcodeScannerView = new int[]{2130772130};
        public static final int BarcodeScannerView_shouldScaleToFill = 0;
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131296256;
        public static final int viewfinder_border_width = 2131296257;
    }

    public static final class color {
        public static final int viewfinder_border = 2131492954;
        public static final int viewfinder_laser = 2131492955;
        public static final int viewfinder_mask = 2131492956;
    }

    public static final class attr {
        public static final int shouldScaleToFill = 2130772130;
    }
}
