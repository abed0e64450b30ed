#!/usr/bin/env python3
"""Stand-in server answers for the FEEDS part (home feed channels, community tab, comments,
galleries, tags, show actions). Called by server_make_data.py (write_all) after its own files;
also runnable alone: python3 /work/tools/server_feeds.py (rewrites only these files)."""
import json, os

from server_make_data import ROOT, S, img, zz


def write(path, obj):
    """As server_make_data.write, but long answers stay indented."""
    full = os.path.join(ROOT, path + '.json')
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, 'w', encoding='utf-8') as f:
        f.write(json.dumps(obj, ensure_ascii=False, indent=1) + '\n')


USERS = [('301', '车友小王', 'avatar.png'), ('302', '老司机阿杰', 'avatar.png'), ('303', '宝马车主李', 'avatar.png')]
# show id, type, title, content, user index, pic, likes, comments
SHOWS = [
    ('5001', '1', '', '提车一周，说说宝马3系的真实感受', 0, 'banner1.png', '12', '3'),
    ('5002', '3', '奥迪A4L 实拍图集', '', 1, 'banner2.png', '30', '8'),
    ('5003', '5', '新车视频：奔驰C级静态体验', '', 2, 'banner3.png', '45', '10'),
    ('5004', '9', '冬季用车五个小技巧', '冬天到了，胎压、玻璃水这些要注意', 0, 'activity.png', '8', '2'),
    ('5005', '11', '', '北京车友周末自驾去怀柔，有一起的吗', 1, 'banner1.png', '5', '6'),
    ('5006', '13', '11月新车销量榜', '', 2, 'banner2.png', '21', '4'),
    ('5007', '1', '', '保养回来了，花了多少你猜', 1, 'banner3.png', '3', '1'),
    ('5008', '3', '丰田凯美瑞 内饰细节', '', 0, 'banner1.png', '16', '2'),
    ('5009', '5', '试驾视频：本田雅阁', '', 2, 'banner2.png', '40', '9'),
    ('5010', '9', '新手上路必看', '倒车入库其实不难', 1, 'activity.png', '11', '5'),
    ('5011', '1', '', '第一次自驾游，分享路线', 2, 'banner3.png', '7', '0'),
    ('5012', '13', '电动车冬季续航实测', '', 0, 'banner1.png', '26', '7'),
]


def show(s):
    sid, typ, title, content, u, pic, likes, comments = s
    user = USERS[u]
    return {'show_id': sid, 'type': typ, 'title': title, 'content': content, 'user_id': user[0],
            'nickname': user[1], 'avatar': img(user[2]), 'vip': '1' if u == 2 else '0',
            'pic': {'url': img(pic), 'width': '750', 'height': '420'}, 'like_count': likes,
            'comments_count': comments, 'has_liked': False, 'data_source': 'feed'}


TABS = [('1', '推荐', [4]), ('2', '新车', []), ('3', '视频', [])]


def write_all(w=None):
    main()


def main():
    write('dbm/feed/tabs', zz([{'text': t, 'pindao_id': p, 'rank': str(i + 1), 'channel_position': str(i),
                                 'advert_position': pos} for i, (p, t, pos) in enumerate(TABS)]))
    quick = {'position': '2', 'data': [
        {'title': 'SUV', 'pic': img('banner1.png'), 'car_series': {'brand_id': '', 'series_id': '', 'type': '2'}},
        {'title': '轿车', 'pic': img('banner2.png'), 'car_series': {'brand_id': '', 'series_id': '', 'type': '1'}},
        {'title': '宝马3系', 'pic': img('banner3.png'), 'car_series': {'brand_id': '1', 'series_id': '101', 'type': '1'}}]}
    channel = {'1': SHOWS, '2': [s for s in SHOWS if s[1] in ('3', '13', '1')], '3': [s for s in SHOWS if s[1] == '5']}
    for pid, shows in channel.items():
        pages = [shows[:6], shows[6:]]
        for n, page in enumerate(pages, 1):
            data = {'total': str(len(page)) if n == 1 else '0', 'data': [show(s) for s in page]}
            if pid == '1' and n == 1:
                data['addition'] = {'quick_find_car': quick}
            write('dbm/feed/list@page=%d@pindao_id=%s' % (n, pid), zz(data))
        write('dbm/feed/list@page=3@pindao_id=%s' % pid, zz({'total': '0', 'data': []}))
    write('dbm/feed/list', zz({'total': '0', 'data': []}))
    # like / unlike / report of a show or comment: accepted
    write('dbm/show/action', zz(None))
    # community tab
    write('dbm/community/actions', zz({'data': [
        {'id': 1, 'title': '晒车有礼', 'url': S + '/dbm/h5/about.html', 'pic': img('activity.png'), 'is_read': '0',
         'login': '0', 'share_content': '来晒晒你的爱车', 'share_pic': img('activity.png'), 'share_url': S + '/dbm/h5/about.html'},
        {'id': 2, 'title': '车主认证', 'url': S + '/dbm/h5/about.html', 'pic': img('banner1.png'), 'is_read': '1',
         'login': '1', 'share_content': '', 'share_pic': '', 'share_url': ''}]}))
    write('dbm/community/action_report', zz(None))
    write('dbm/community/hot_topics', zz([
        {'brand_id': '1', 'series_id': '101', 'text': '#宝马3系车友会#', 'show_count': '128', 'followed_count': '56',
         'tag_img': {'url': img('banner1.png')}},
        {'brand_id': '2', 'series_id': '201', 'text': '#冬季用车#', 'show_count': '86', 'followed_count': '40',
         'tag_img': {'url': img('banner2.png')}}]))
    write('dbm/community/parts', zz({'isShow': '1', 'isNew': '1', 'myCar': {'brand_id': '1', 'brand_name': '宝马', 'series_id': '101', 'series_name': '3系'},
                                     'data': [{'bbs_id': '9001', 'title': '宝马3系车友社区', 'content': '提车一周，说说宝马3系的真实感受',
                                               'cover': {'url': img('banner1.png')}, 'comments_count': '3', 'like_count': '12', 'posts_count': '128'},
                                              {'bbs_id': '9002', 'title': '北京车友社区', 'content': '北京车友周末自驾去怀柔，有一起的吗',
                                               'cover': {'url': img('banner3.png')}, 'comments_count': '6', 'like_count': '5', 'posts_count': '64'}]}))
    # comments of the shows: 3 on each show's first page, none after
    for i, sh in enumerate(SHOWS):
        sid = sh[0]
        comments = [{'comment_id': str(int(sid) * 10 + k), 'user_id': USERS[(i + k) % 3][0], 'nickname': USERS[(i + k) % 3][1],
                     'avatar': img('avatar.png'), 'vip': '0', 'content': text, 'create_time': '2026-12-1%d 10:0%d' % (k, k),
                     'like_count': k, 'has_liked': False}
                    for k, text in enumerate(['写得很实在', '请问油耗多少？', '同款车主路过'], 1)]
        write('dbm/comment/list@master_id=%s@page=1' % sid, zz({'total': '3', 'data': comments}))
        write('dbm/comment/around@master_id=%s' % sid, zz({'title': sh[2] or sh[3][:12], 'comments': comments}))
    write('dbm/comment/list', zz({'total': '0', 'data': []}))
    write('dbm/comment/around', zz(None, 2502, '评论已经被删除'))
    write('dbm/comment/add', zz({'comment_id': '99001', 'user_id': '300', 'nickname': '我', 'avatar': img('avatar.png'),
                                 'content': '${content}', 'create_time': '刚刚', 'like_count': 0, 'has_liked': False}))
    write('dbm/comment/add@content=', zz(None, 1, '评论内容不能为空'))
    write('dbm/comment/delete', zz(None))
    # galleries (type 3) and the related shows of any show
    for sh in SHOWS:
        if sh[1] != '3':
            continue
        write('dbm/show/gallery@owner_show_id=%s' % sh[0], zz({
            'title': sh[2], 'zan_nums': sh[6], 'comment_nums': sh[7], 'has_liked': False,
            'share_info': {'id': sh[0], 'title': sh[2], 'content': sh[2], 'url': S + '/dbm/h5/about.html', 'icon': img(sh[5])},
            'pics': [{'origin_pic_url': img(p), 'pic_url': img(p), 'little_pic_url': img(p), 'width': 750, 'height': 420,
                      'pic_comment': '%s（%d/3）' % (sh[2], k)} for k, p in enumerate(['banner1.png', 'banner2.png', 'banner3.png'], 1)]}))
    write('dbm/show/gallery', zz(None, 16201, '该内容已被删除'))
    write('dbm/show/related', zz([{'related_id': s_[0], 'type': s_[1], 'title': s_[2] or s_[3][:12], 'pic': img(s_[5])}
                                  for s_ in SHOWS if s_[1] in ('3', '5')]))
    # a 3D video show (5013, opened by its own intent), deleting an own show, red envelopes
    write('dbm/show/video3d@owner_show_id=5013', zz({
        'title': '宝马3系 360°外观', 'content': '转一圈看看细节', 'show_owner_id': '301', 'zan_nums': '9', 'comment_nums': '3',
        'view_times': '120', 'has_liked': False,
        'video': {'url_3d': img('banner1.png'), 'pic_url': img('banner1.png'), 'screen_direction': 0},
        'share_info': {'id': '5013', 'title': '宝马3系 360°外观', 'content': '转一圈看看细节', 'url': S + '/dbm/h5/about.html', 'icon': img('banner1.png')},
        'red_envelop': {'content': '#晒车领红包#', 'tag_id': '7101', 'rule_id': '1'}}))
    write('dbm/show/video3d', zz(None, 16201, '该内容已被删除'))
    write('dbm/show/delete', zz(None))
    write('dbm/show/red_envelop', zz({'type': 1, 'show_content': '恭喜获得红包 ', 'red_envelope_amount': '5元',
                                      'desc_content': '分享后领取', 'btn_content': '分享领取', 'partner_url': '', 'rule_url': S + '/dbm/h5/about.html'}))
    # a special topic (type 7, id 6001): header, two categories, shows by category and page
    write('dbm/special/topic@topic_id=6001', zz({
        'title': '冬季用车\\n专题', 'content': '冬天开车要注意的那些事', 'cover_pic': {'url': img('banner2.png')},
        'share_info': {'id': '6001', 'title': '冬季用车专题', 'content': '冬天开车要注意的那些事', 'url': S + '/dbm/h5/about.html', 'icon': img('banner2.png')},
        'cards': [{'type': 11, 'title': '冬季保养', 'desc': '防冻液、胎压', 'redirect_url': S + '/dbm/h5/about.html'}],
        'category': [{'category_id': '61', 'category_name': '保养'}, {'category_id': '62', 'category_name': '驾驶'}]}))
    write('dbm/special/topic', zz(None, 16201, '专题不存在'))
    for cid, shows in (('61', [SHOWS[3], SHOWS[9]]), ('62', [SHOWS[0], SHOWS[6], SHOWS[10]]), ('', [SHOWS[3], SHOWS[9], SHOWS[0]])):
        write('dbm/special/list@category_id=%s@page=1@topic_id=6001' % cid, zz({'data': [show(x) for x in shows]}))
    write('dbm/special/list', zz({'data': []}))
    # tags for a picture post: two matches built from the typed words; none for an empty keyword
    write('dbm/tag/search', zz([{'text': '${keyword}', 'tag_id': '7101'}, {'text': '${keyword}车友会', 'tag_id': '7102'}]))
    write('dbm/tag/search@keyword=', zz([]))
    write('dbm/user/garage_add', zz({'type': '0', 'brand_id': '${brand_id}', 'series_id': '${series_id}', 'rel_id': '${rel_id}'}))
    details()


def user_info(u):
    return {'user_id': USERS[u][0], 'nickname': USERS[u][1], 'avatar': img(USERS[u][2]), 'vip': '1' if u == 2 else '0'}


def pics(sh):
    return [{'pic_url': img(p), 'little_pic_url': img(p), 'origin_pic_url': img(p), 'width': '750', 'height': '420',
             'rate': {'width': '750', 'height': '420'}} for p in [sh[5], 'banner2.png', 'banner3.png']]


def head(sh):
    """What every detail page of a show starts with (OwnerShowInfoEntity fields)."""
    sid, typ, title, content, u = sh[:5]
    return {'userInfo': user_info(u), 'is_follow': False, 'time_text': '2小时前', 'location': '北京',
            'title': title or content[:12], 'content': content or title, 'view_times': '1%s' % sid[-2:],
            'disclaimer': '本文仅代表作者观点', 'zan_nums': sh[6], 'comment_nums': int(sh[7]), 'has_liked': False,
            'pics': pics(sh), 'seriesInfo': {'brand_id': '1', 'series_id': '101', 'type': '1'},
            'share_info': {'id': sid, 'title': title or content[:12], 'content': content or title,
                           'url': S + '/dbm/h5/about.html', 'icon': img(sh[5])}}


def details():
    """Detail pages: owner shows and information (types 1, 13) show/info; picture-text (9)
    show/pictxt; videos (5) show/video with play count and danmus; community posts (11)
    community/info; word-of-mouth 5021 praise/info. The other details (comments, likers) of any
    show: show/other_details. Unknown ids: code 2005 (deleted)."""
    for i, sh in enumerate(SHOWS):
        sid, typ = sh[0], sh[1]
        d = head(sh)
        comments = [{'comment_id': str(int(sid) * 10 + k), 'user_id': USERS[(i + k) % 3][0], 'nickname': USERS[(i + k) % 3][1],
                     'avatar': img('avatar.png'), 'vip': '0', 'content': text, 'create_time': '2026-12-1%d 10:0%d' % (k, k),
                     'like_count': k, 'has_liked': False}
                    for k, text in enumerate(['写得很实在', '请问油耗多少？', '同款车主路过'], 1)][:int(sh[7]) and 3]
        if typ in ('1', '13'):
            # an owner show's answer carries its comments and likers itself
            d.update({'comments': comments, 'popular_comments': comments[:1], 'liked_people': [user_info((i + 1) % 3)]})
            write('dbm/show/info@owner_show_id=%s' % sid, zz(d))
        elif typ in ('9', '11'):
            d['contents'] = [{'type': 1, 'content': d['content']},
                             {'type': 2, 'pic': pics(sh)[0]},
                             {'type': 1, 'content': '欢迎在评论区交流'},
                             {'type': 5, 'pic': pics(sh)[1]}]
            write(('dbm/show/pictxt@owner_show_id=%s' if typ == '9' else 'dbm/community/info@owner_show_id=%s') % sid, zz(d))
        elif typ == '5':
            d['video'] = {'video_id': 'v' + sid, 'videoId': 'v' + sid, 'pic_url': img(sh[5]), 'time': '95', 'size': '10485760',
                          'play_times': '1%s0' % sid[-2:], 'width': '1280', 'height': '720',
                          'f0_url': S + '/img/video.mp4', 'f1_url': S + '/img/video_hd.mp4', 'f2_url': ''}
            write('dbm/show/video@owner_show_id=%s' % sid, zz(d))
            write('dbm/show/play_times@show_id=%s' % sid, zz({'play_times': '1%s1' % sid[-2:]}))
            write('dbm/show/danmu_list@owner_show_id=%s' % sid, zz([
                {'article_id': sid, 'video_id': 'v' + sid, 'user_id': USERS[k][0], 'duration': k * 3, 'is_me': False,
                 'barrage': {'content': text, 'font_color': 0xffffff, 'font_size': 15}}
                for k, text in enumerate(['前排', '这车真帅', '求链接'])]))
        write('dbm/show/other_details@owner_show_id=%s' % sid, zz({
            'comments': comments, 'popular_comments': comments[:1], 'cards_title': '相关车系',
            'liked_people': [user_info((i + 1) % 3)], 'has_liked': False, 'can_delete': False,
            'comment_nums': len(comments), 'zan_nums': sh[6], 'cards': [], 'cards_tag': {'brand_id': '1', 'series_id': '101', 'type': '1'},
            'show_tags': [], 'view_times': '1%s' % sid[-2:], 'cards_pic_url': '', 'disclaimer': '本文仅代表作者观点'}))
    # a word-of-mouth note (5021, from the praise list or its own intent): author not certified
    praise = ('5021', '15', '宝马3系口碑：操控满分', '开了半年，操控很好，油耗8个左右', 2, 'banner2.png', '14', '3')
    d = head(praise)
    d['identify'] = {'status': '0'}
    d['can_delete'] = '0'
    write('dbm/praise/info@owner_show_id=5021', zz(d))
    write('dbm/praise/info', zz(None, 2005, '该口碑已被删除'))
    write('dbm/show/other_details@owner_show_id=5021', zz({
        'comments': [], 'popular_comments': [], 'liked_people': [], 'has_liked': False, 'can_delete': False,
        'comment_nums': 0, 'zan_nums': '14', 'cards': [], 'show_tags': [], 'view_times': '88', 'disclaimer': ''}))
    write('dbm/show/other_details', zz({'comments': [], 'liked_people': [], 'comment_nums': 0, 'zan_nums': '0'}))
    for path in ('dbm/show/info', 'dbm/show/pictxt', 'dbm/show/video', 'dbm/community/info'):
        write(path, zz(None, 2005, '该内容已被删除'))
    write('dbm/show/play_times', zz({'play_times': '0'}))
    write('dbm/show/play_record', zz(None))
    write('dbm/show/danmu_list', zz([]))
    write('dbm/show/danmu_add', zz(None))
    write('dbm/show/danmu_add@barrage=', zz(None, 1, '弹幕内容不能为空'))


if __name__ == '__main__':
    main()
