/*
 * User review with a numeric rating, author name, date and avatar, all strings defaulting to
 * empty.
 */
package ru.valvonex.client.data;

public class Review extends BaseEntity {
    private static final long serialVersionUID = 1308314822262251418L;
    public double userRate;
    public String userName = "";
    public String date = "";
    public String avatar = "";

    public Review(){

    }

    public Review(int Id, String Title){
        super(Id, Title);
    }

    /**
     * The float rating is widened to the double field, so a value such as 4.5f is stored exactly.
     */
    public Review(int Id, String Title, String userName, float userRate){
        super(Id,Title);
        this.userName = userName;
        this.userRate = userRate;
    }
}
