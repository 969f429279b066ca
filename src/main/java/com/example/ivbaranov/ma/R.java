package com.example.ivbaranov.ma;

public final class R {

    public static final class attr {
        public static final int mli_border = 2130903992;
        public static final int mli_border_color = 2130903993;
        public static final int mli_border_size = 2130903994;
        public static final int mli_initials = 2130903995;
        public static final int mli_initials_number = 2130903996;
        public static final int mli_letter = 2130903997;
        public static final int mli_letter_color = 2130903998;
        public static final int mli_letter_size = 2130903999;
        public static final int mli_letters_number = 2130904000;
        public static final int mli_round_rect_rx = 2130904001;
        public static final int mli_round_rect_ry = 2130904002;
        public static final int mli_shape_color = 2130904003;
        public static final int mli_shape_type = 2130904004;

        private attr() {
        }
    }

    public static final class id {
        public static final int circle = 2131296466;
        public static final int rect = 2131296869;
        public static final int round_rect = 2131296878;
        public static final int triangle = 2131297132;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MaterialLetterIcon_mli_border = 0;
        public static final int MaterialLetterIcon_mli_border_color = 1;
        public static final int MaterialLetterIcon_mli_border_size = 2;
        public static final int MaterialLetterIcon_mli_initials = 3;
        public static final int MaterialLetterIcon_mli_initials_number = 4;
        public static final int MaterialLetterIcon_mli_letter = 5;
        public static final int MaterialLetterIcon_mli_letter_color = 6;
        public static final int MaterialLetterIcon_mli_letter_size = 7;
        public static final int MaterialLetterIcon_mli_letters_number = 8;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 9;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 10;
        public static final int MaterialLetterIcon_mli_shape_color = 11;
        public static final int MaterialLetterIcon_mli_shape_type = 12;
        public static final int[] MaterialLetterIcon = {R.attr.mli_border, R.attr.mli_border_color, R.attr.mli_border_size, R.attr.mli_initials, R.attr.mli_initials_number, R.attr.mli_letter, R.attr.mli_letter_color, R.attr.mli_letter_size, R.attr.mli_letters_number, R.attr.mli_round_rect_rx, R.attr.mli_round_rect_ry, R.attr.mli_shape_color, R.attr.mli_shape_type};

        private styleable() {
        }
    }

    private R() {
    }
}
