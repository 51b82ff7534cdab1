/*
 * Mutable holder of six public string fields (title, text, two button titles, background and
 * date), all null until assigned. toString prints each field in quotes, so an unset title shows as
 * title='null'.
 */
package ch.valneza.unity.inapp.model;

public class AboOnBoardingScreenModel {
    public String title;
    public String text;
    public String buyButtonTitle;
    public String closeButtonTitle;
    public String background;
    public String date;


    @Override
    public String toString() {
        return "AboOnBoardingScreenModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", buyButtonTitle='" + buyButtonTitle + '\'' +
                ", closeButtonTitle='" + closeButtonTitle + '\'' +
                ", background='" + background + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
