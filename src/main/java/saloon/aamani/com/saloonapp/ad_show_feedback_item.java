/*
 * Plain holder for one feedback entry: service name, feedback id, rating, remarks and email id,
 * all kept as strings and set and read through getters and setters without any checks.
 */
package saloon.aamani.com.saloonapp;

public class ad_show_feedback_item {
    private String ServiceName;
    private String feedback_id;
    /**
     * Kept as text, so no numeric range is enforced here.
     */
    private String rating;
    private String remarks;
    private String EmailId;

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String servicename) {
        this.ServiceName = servicename;
    }

    public String getFeedbackid() {
        return feedback_id;
    }

    public void setFeedbackid(String feedbackid) {
        this.feedback_id = feedbackid;
    }
    public void setRating(String rate) {
        this.rating = rate;
    }
    public String getRating() {
        return rating;
    }

    public void setRemarks(String remark) {
        this.remarks = remark;
    }
    public String getRemarks() {
        return remarks;
    }

}
