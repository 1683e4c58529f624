/*
 * Carries the id of the article to like, compared and hashed by that id alone.
 */
package ir.dorbenor.magazine.domain.usecase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LikeArticleParams {
    
    @NotNull
    public final String articleId;
    
    public LikeArticleParams(@NotNull
    String articleId) {
        super();
        // A null id throws before the field is set.
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
    }
    
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ir.dorbenor.magazine.domain.usecase.LikeArticleParams)) {
            return false;
        }
        ir.dorbenor.magazine.domain.usecase.LikeArticleParams that = (ir.dorbenor.magazine.domain.usecase.LikeArticleParams) other;
        // Null-safe comparison of the ids, although the constructor already rules null out.
        if (!Intrinsics.areEqual(this.articleId, that.articleId)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.articleId.hashCode();
    }
    
    @java.lang.Override
    
    public String toString() {
        // Renders as LikeArticleParams(articleId=x) for an id x.
        return "LikeArticleParams(articleId=" + this.articleId + ')';
    }
}
