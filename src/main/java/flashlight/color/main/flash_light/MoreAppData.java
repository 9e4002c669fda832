package flashlight.color.main.flash_light;

// One app of the maker's catalog: its logo's path under CC.BASE_URL and the link it opens.
public class MoreAppData {
    private String logo;
    private String link;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
