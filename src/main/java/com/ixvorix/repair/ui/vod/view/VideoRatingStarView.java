/*
 * Shows a video's rating summary: a bold title, an average score and per-star percentage buckets
 * handed to a RatingStartLayout. updateRatingDistribution takes the counts for one to five stars,
 * turns each count into a whole-number percentage of the total, and computes the weighted average
 * score. It then writes the score text and passes the buckets, ordered from five stars down to
 * one, to the star layout.
 */
package com.ixvorix.repair.ui.vod.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.ratingstar.RatingStartLayout;
import com.ixvorix.repair.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.RatingBucket;

public class VideoRatingStarView extends LinearLayout {
    public final RatingStartLayout ratingStars;

    public final TextView scoreText;

    public VideoRatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.video_rating_star_layout, this, true);

        TextView titleText = findViewById(R.id.text_item_title);
        titleText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        titleText.getPaint().setStrokeWidth(0.3f);

        scoreText = findViewById(R.id.text_score);

        ratingStars = findViewById(R.id.ratingstar_video);
    }

    public final void updateRatingDistribution(int star1, int star2, int star3, int star4, int star5) {
        int total = star1 + star2 + star3 + star4 + star5;

        // LinkedHashMap keeps insertion order, so the buckets come out five stars first and one
        // star last.
        LinkedHashMap<Integer, Integer> ratingMap = new LinkedHashMap<>();
        ratingMap.put(5, star5);
        ratingMap.put(4, star4);
        ratingMap.put(3, star3);
        ratingMap.put(2, star2);
        ratingMap.put(1, star1);

        float score = 0;
        ArrayList<RatingBucket> ratingBuckets = new ArrayList<>();
        for (Integer key : ratingMap.keySet()) {
            int value = ratingMap.get(key);

            // With a total of 0 every ratio stays 0, which avoids division by zero. Integer
            // division truncates: counts of 1 for five, four and three stars give a total of 3 and
            // 100/3 = 33 each, summing to 99 rather than 100.
            int ratio = 0;
            if (total != 0) {
                ratio = value * 100 / total;
            }

            RatingBucket bucket = new RatingBucket();
            bucket.b = key;
            bucket.c = ratio;

            ratingBuckets.add(bucket);

            // Adds the star weight times its count, e.g. two five-star ratings add 10.
            score += key * value;
        }

        // Example: two five-star ratings and one four-star rating give a sum of 14 and a total of
        // 3, so the score is 4.666…, formatted as "4.7". When the weighted sum is 0, as with all
        // counts zero, the text is "5" instead.
        if (score != 0) {
            score = (total == 0) ? 0 : (score / total);

            DecimalFormat doubleFormat = new DecimalFormat("0.0");
            scoreText.setText(doubleFormat.format(score));
        } else {
            scoreText.setText(String.valueOf(5));
        }

        ratingStars.b.b(ratingBuckets);
    }
}
